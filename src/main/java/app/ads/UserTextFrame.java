/*
 * Parcelable metadata frame built with the tag "----" passed to MetadataFrame and three nullable
 * strings. Equality and hashing use all three strings, while toString prints only id, domain and
 * description. Parceling writes and reads the strings in one fixed order.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserTextFrame extends MetadataFrame{
    public static final Parcelable.Creator<UserTextFrame> CREATOR = new UserTextFrameCreator();
    public final String description;
    public final String domain;
    public final String value;


    public final boolean equals(Object obj) {
        if(this == obj){
            return true;
        }
        if(obj!=null){
            Class<?> aClass = obj.getClass();
            if(UserTextFrame.class == aClass){
                UserTextFrame userTextFrame = (UserTextFrame)obj;
                // Strings compare through CompatUtil.areEqual, and only after the exact runtime
                // class matches.
                return CompatUtil.areEqual(this.description, (userTextFrame).description) && CompatUtil.areEqual(this.domain, (userTextFrame).domain) && CompatUtil.areEqual(this.value, (userTextFrame).value);
            }
        }
        return false;
    }

    public int hashCode() {
        String domain = this.domain;
        String description = this.description;
        int i = 0;
        // Hashing runs in the order domain, description, value, with seed 17 (527 is 17*31) and
        // multiplier 31; a null field adds 0. Example: all three null give 16337*31 = 506447.
        int hashCode = (((domain != null ? domain.hashCode() : 0) + 527)*31) + (description != null ? description.hashCode() : 0);
        String value = this.value;
        if(value !=null){
            i = value.hashCode();
        }
        return (hashCode*31)+i;
    }

    public final String toString() {
        String id = this.id;
        String domain = this.domain;
        String description = this.description;
        // The capacity estimate counts 23 for the two labels (9 + 14). String.valueOf makes a null
        // field count as the four characters of "null".
        return new StringBuilder(String.valueOf(id).length() + 23 + String.valueOf(domain).length() + String.valueOf(description).length()).append(id).append(": domain=").append(domain).append(", description=").append(description).toString();
    }

    /**
     * Writes domain, description, value, in the order the Parcel constructor reads them back.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.value);
    }

    /**
     * Uses the same "----" tag as the field constructor, so parceled and directly built frames
     * match.
     */
    public UserTextFrame(Parcel parcel) {
        super("----");
        String readString = parcel.readString();
        int i = CompatUtil.sdkInt;
        this.domain = readString;
        this.description = parcel.readString();
        this.value = parcel.readString();
    }

    public UserTextFrame(String domain, String description, String value) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.value = value;
    }




}
