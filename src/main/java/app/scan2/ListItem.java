package app.scan2;

public abstract class ListItem {
    /**
     * This class is used to represent the different items that can be displayed in the scan results list.
     */
    public ListItem() {
    }
}
