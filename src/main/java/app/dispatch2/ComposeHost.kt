package app.dispatch2

import androidx.navigation.NavController

/** The activity's navigation controller, under the name the decompiled screens use. */
typealias ComposeHost = NavController
