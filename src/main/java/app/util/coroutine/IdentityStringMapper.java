package app.util.coroutine;

import app.util.collections.i_2;

import app.function.l_2;

import l2.p_2;

/**
 * Element mapper for the join in putStringList. Items are already Strings there, so each is
 * returned unchanged.
 */
public final class IdentityStringMapper extends i_2 implements l_2 {
    public static final IdentityStringMapper INSTANCE = new IdentityStringMapper();

    public IdentityStringMapper() {
        super(1);
    }

    @Override // zb.l_2
    public Object n(Object obj) {
        String str = (String) obj;
        p_2.g(str, "it");
        return str;
    }
}
