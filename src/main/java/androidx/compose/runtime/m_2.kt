package androidx.compose.runtime

// The minified name of Composer.
typealias m_2 = Composer
