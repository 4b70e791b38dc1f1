/*
 * A scan results list entry that heads one ScanCategory. Two headers are equal when they hold the
 * same category reference, and the hash comes from the category, so equal headers hash alike.
 */
package app.scan2;

import app.display.ScanCategory;

public final class CategoryHeader extends ListItem {
    public final ScanCategory category;

    public CategoryHeader(ScanCategory category) {
        super();
        this.category = category;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryHeader)) {
            return false;
        }

        CategoryHeader header = (CategoryHeader) other;
        return this.category == header.category;
    }

    @Override
    public final int hashCode() {
        // A null category makes this throw NullPointerException.
        return category.hashCode();
    }

    @Override
    public final String toString() {
        return "CategoryHeader(category=" + this.category + ")";
    }
}
