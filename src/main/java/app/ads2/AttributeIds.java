package app.ads2;

/**
 * Styleable attribute ids.
 */
public final class AttributeIds {
    /**
     * Five consecutive resource attribute ids, kept in this order.
     */
    public final static int[] attributeIds = {2130968620, 2130968621, 2130968622, 2130968623, 2130968624};
}
