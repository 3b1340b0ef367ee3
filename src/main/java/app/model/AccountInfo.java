/*
 * Mutable Serializable holder of profile and contact strings. Every field starts null, and counts
 * such as likes are kept as text.
 */
package app.model;

import java.io.Serializable;

public final class AccountInfo implements Serializable {
    public String name;
    public String imageUrl;
    public String likes;
    public String comments;
    public String shortcode;
    public String phone;
    public String address;
    public String city;
    public String postalCode;
}
