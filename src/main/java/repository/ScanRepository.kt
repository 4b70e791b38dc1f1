package repository

/** The scan repository type id 61 reads id 62 as; nothing reads id 61 itself. */
interface ScanRepository
