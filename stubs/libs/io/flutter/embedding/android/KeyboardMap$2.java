// Stand-in for the Flutter embedding's KeyboardMap$2 (io.flutter:flutter_embedding), the map of key
// codes that the tree names by its binary name.
package io.flutter.embedding.android;

import java.util.HashMap;

public class KeyboardMap$2 extends HashMap<Long, Long> {
}
