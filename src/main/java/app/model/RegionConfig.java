/*
 * Region settings that start enabled with country "us" until a caller overwrites them.
 */
package app.model;

public final class RegionConfig {
    public Boolean enabled = Boolean.TRUE;
    public String country = "us";
}
