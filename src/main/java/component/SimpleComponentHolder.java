/*
 * Immutable holder that records a creation time, a config and two elements, returning the provider
 * as the primary element and the tagged element as the secondary one.
 */
package component;

import app.ads.AdElement;

import model.Element;

public class SimpleComponentHolder implements ComponentHolder {
    public final Element provider;
    public final AdElement tagged;
    public final AppConfig config;
    public final long createdAt;

    /**
     * No argument is checked for null, so the getters return exactly the references passed here,
     * including null.
     */
    public SimpleComponentHolder(
            long createdAt,
            AppConfig config,
            Element provider,
            AdElement tagged,
            int first,
            int second
    ) {
        this.provider = provider;
        this.tagged = tagged;
        this.config = config;
        this.createdAt = createdAt;
    }

    @Override
    public Element getPrimary() {
        return provider;
    }

    @Override
    public AdElement getSecondary() {
        return tagged;
    }
}
