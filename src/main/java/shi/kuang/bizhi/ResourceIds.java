package shi.kuang.bizhi;

/**
 * Literal ids rather than R references. They must be kept in step with the generated resource ids
 * by hand.
 */
public final class ResourceIds {

    // Attribute resource ids.
    public static final int[] IDS = new int[]{2130903152, 2130903992, 2130903994};
}
