// A stand-in for ObjectBox's store (in memory), used where its native library is not served.
package io.objectbox;

/** The store keeps no transactions; cursors are handed one for their constructor only. */
public class Transaction {
}
