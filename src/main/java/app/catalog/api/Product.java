/*
 * Exposes an entry's id, name, description, image URL and URL.
 */
package app.catalog.api;

public interface Product {
    String getDescription();

    String getImageUrl();

    String getName();

    String getUrl();

    int getId();
}
