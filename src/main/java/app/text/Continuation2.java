package app.text;

public final class Continuation2 {
    public static String join(String... parts) {
        return String.join("", parts);
    }
}
