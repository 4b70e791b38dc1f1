package androidx.compose.runtime

// The minified name of MutableState, read as MutableState<Any?> where callers cast .value.
typealias n1_2 = MutableState<Any?>
