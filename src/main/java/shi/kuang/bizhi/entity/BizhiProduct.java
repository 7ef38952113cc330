/*
 * LitePal-stored record of a file path and an isAdd flag.
 */
package shi.kuang.bizhi.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class BizhiProduct extends LitePalSupport {

    private String filePath;
    private boolean isAdd;

    public BizhiProduct() {
        // Mask 3 sets both bits, so the no-argument constructor gives filePath "" and isAdd false.
        this(null, false, 3, null);
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public BizhiProduct(String filePath, boolean isAdd) {
        super();
        this.filePath = filePath;
        this.isAdd = isAdd;
    }

    public final boolean isAdd() {
        return this.isAdd;
    }

    public final void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public BizhiProduct(String filePath, boolean isAdd, int defaultMask, DefaultConstructorMarker marker) {
        // Bit 1 of defaultMask swaps filePath for an empty string and bit 2 swaps isAdd for false;
        // the marker argument is ignored.
        this((defaultMask & 1) != 0 ? "" : filePath, (defaultMask & 2) != 0 ? false : isAdd);
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
