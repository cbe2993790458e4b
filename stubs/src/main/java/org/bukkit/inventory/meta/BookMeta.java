package org.bukkit.inventory.meta;

/**
 * Stand-in for the Bukkit 1.12 API (stubs/, not the real Bukkit): the meta of a book and quill or a written book.
 */
public class BookMeta extends ItemMeta {
    private String author;
    private String title;

    /**
     * @param author The book's author.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * @param title The book's title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return super.toString() + " title=" + title + " author=" + author;
    }
}
