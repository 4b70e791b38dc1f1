package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Folder
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a result of check type ordinal 0. */
val appsIcon: ImageVector
    get() = Icons.Filled.Apps

/** The icon of a result of check type ordinal 1. */
val filesIcon: ImageVector
    get() = Icons.Filled.Folder
