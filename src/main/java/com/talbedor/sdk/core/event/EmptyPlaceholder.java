package com.talbedor.sdk.core.event;

/**
 * Just a placeholder class!
 */
class EmptyPlaceholder {
}
