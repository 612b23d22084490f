package app.webview;

/**
 * Maps a JSON element to its text through ConfigLoader.elementText.
 */
public final class SelectorFunction extends a6.f_2 implements z5.l_2 {
    public final int kind;
    public final ConfigLoader owner;

    public SelectorFunction(ConfigLoader owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    public final String convert(n6.z_2 jsonElement) {
        // Every kind takes the same path, so kind changes nothing about the result.
        switch (this.kind) {
            case 0:
                e3.m_2.q(jsonElement, "it");
                return ConfigLoader.elementText(this.owner, jsonElement);
            default:
                e3.m_2.q(jsonElement, "it");
                return ConfigLoader.elementText(this.owner, jsonElement);
        }
    }

    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                return convert((n6.z_2) obj);
            default:
                return convert((n6.z_2) obj);
        }
    }
}
