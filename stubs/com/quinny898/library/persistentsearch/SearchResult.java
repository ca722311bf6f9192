// Stand-in for PersistentSearch (com.quinny898.library.persistentsearch), which no registry serves:
// its search result type.
package com.quinny898.library.persistentsearch;

public class SearchResult {
}
