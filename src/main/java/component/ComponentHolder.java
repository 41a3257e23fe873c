/*
 * Exposes a pair of values: a primary Element and a secondary AdElement.
 */
package component;

import app.ads.AdElement;

import model.Element;

public interface ComponentHolder {
    Element getPrimary();
    AdElement getSecondary();
}
