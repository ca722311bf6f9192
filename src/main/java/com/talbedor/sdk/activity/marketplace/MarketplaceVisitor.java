/*
 * Declares an inject overload for each of four marketplace fragment types and the marketplace
 * activity, picked at compile time by argument type.
 */
package com.talbedor.sdk.activity.marketplace;

public interface MarketplaceVisitor {
    void inject(MarketPlaceFragment fragment);

    void inject(MarketplaceMoreFragment fragment2);

    void inject(MarketplaceFragment3 fragment3);

    void inject(MarketplaceFragment4 marketplaceFragment4);

    void inject(J8MarketPlaceActivity j8MarketPlaceActivity);
}
