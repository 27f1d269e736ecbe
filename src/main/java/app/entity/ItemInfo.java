/*
 * Plain mutable record of an item's icon, text fields, rating, package name and file path, with no
 * logic.
 */
package app.entity;

import android.graphics.drawable.Drawable;

public class ItemInfo {
    public Drawable icon;
    public String title;
    public String link;
    public String summary;
    public String subtitle;
    public double rating;
    public String packageName;
    public String filePath;
}
