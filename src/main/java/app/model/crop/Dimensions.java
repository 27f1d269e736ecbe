/*
 * A value type for width, height and depth, where equality and hash both use all three fields.
 */
package app.model.crop;

public class Dimensions {
    public int width, height, depth;

    public Dimensions(int width, int height, int depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match, so an instance of a subclass never equals a Dimensions.
        if (o == null || Dimensions.class != o.getClass()) return false;
        Dimensions that = (Dimensions) o;
        if (width != that.width) return false;
        if (height != that.height) return false;
        return depth == that.depth;
    }

    @Override
    public int hashCode() {
        // For example, (2, 3, 4) gives 2*31+3 = 65, then 65*31+4 = 2019. The fields are public and
        // mutable, so changing one alters the hash of a key already in use.
        int result = width;
        result = 31 * result + height;
        result = 31 * result + depth;
        return result;
    }
}
