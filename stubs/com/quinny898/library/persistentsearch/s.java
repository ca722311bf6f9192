// Stand-in for PersistentSearch (com.quinny898.library.persistentsearch), which no registry serves:
// its search result type, under the name the code calls (SearchResult).
package com.quinny898.library.persistentsearch;

public class s {
}
