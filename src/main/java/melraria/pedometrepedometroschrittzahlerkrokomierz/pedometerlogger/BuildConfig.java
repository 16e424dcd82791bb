package melraria.pedometrepedometroschrittzahlerkrokomierz.pedometerlogger;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
