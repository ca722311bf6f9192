/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.talbedor.sdk.activity.marketplace;

class UnusedStub {}
