// Stand-in for the Flutter embedding's KeyboardMap$1 (io.flutter:flutter_embedding), the map of key
// codes that the tree names by its binary name.
package io.flutter.embedding.android;

import java.util.HashMap;

public class KeyboardMap$1 extends HashMap<Long, Long> {
}
