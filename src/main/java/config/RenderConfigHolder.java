package config;

/** The reader's render settings that other screens read: the page colour. */
public final class RenderConfigHolder {
    private static final RenderConfigHolder INSTANCE = new RenderConfigHolder();

    public static RenderConfigHolder instance() {
        return INSTANCE;
    }

    /** The page colour of the reading theme last chosen (black at night). */
    public int getValue() {
        return ReaderConfig.getStyle().backgroundColor();
    }
}
