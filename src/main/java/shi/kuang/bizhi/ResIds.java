package shi.kuang.bizhi;

/**
 * The attribute ids are literals rather than R references, so they must be kept in step with the
 * generated resource ids by hand. The view ids point at R.
 */
public final class ResIds {

    // Attribute resource ids.
    public static final int[] IDS = new int[]{2130903152, 2130903992, 2130903994};

    // View ids.
    public static final int tabSegment = R.id.tabSegment;
    public static final int viewPager = R.id.viewPager;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int topBar = R.id.topBar;
    public static final int topbar = R.id.topbar;
    public static final int list = R.id.list;
    public static final int radioGroup = R.id.radioGroup;
    public static final int pager = R.id.pager;
    public static final int image = R.id.image;
    public static final int cl_canvas = R.id.cl_canvas;
    public static final int iv_wallpaper = R.id.iv_wallpaper;
    public static final int sticker_view = R.id.sticker_view;
    public static final int btn_add_text = R.id.btn_add_text;
    public static final int btn_add_sticker = R.id.btn_add_sticker;
    public static final int fl_make_model = R.id.fl_make_model;
    public static final int btn_close_stickers = R.id.btn_close_stickers;
    public static final int recycler_stickers = R.id.recycler_stickers;
}
