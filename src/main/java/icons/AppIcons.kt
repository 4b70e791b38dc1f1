package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the screens take by name. */
object AppIcons {
    /** The Premium badge beside an option only Premium users may pick. */
    fun proIcon(): ImageVector = Icons.Filled.WorkspacePremium
}
