package appuninstall

/** An installed app as the uninstaller lists it: name, package, size, last use and icon. */
typealias App = app.storage2.AppInfo2
