package app.dirs

/**
 * What the file scanner is given to find the storage to scan: the application, whose storage
 * roots are read through app.storage.storageRoots.
 */
interface FileDirectoryProvider
