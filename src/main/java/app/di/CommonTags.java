/*
 * Holds a shared one-element String array of tags whose single value is Common.
 */
package app.di;

public final class CommonTags
{
    public static final String[] tags = {"Common"};
}
