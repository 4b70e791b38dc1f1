/*
 * List entry wrapping a single AppInfoDisplay for the result list.
 */
package app.scan2

import app.display.AppInfoDisplay

data class AppInfoItem(val appInfoDisplay: AppInfoDisplay): ListItem()
