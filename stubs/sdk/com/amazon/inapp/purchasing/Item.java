/* Stand-in for Amazon's in-app purchasing SDK (not rebuilt). */
package com.amazon.inapp.purchasing;

public record Item(String title, String description, String price) {
    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getPrice() { return price; }
}
