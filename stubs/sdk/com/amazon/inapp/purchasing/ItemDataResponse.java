/* Stand-in for Amazon's in-app purchasing SDK (not rebuilt). */
package com.amazon.inapp.purchasing;

import java.util.Map;
import java.util.Set;

public record ItemDataResponse(String requestId, ItemDataRequestStatus status, Map<String, Item> itemData, Set<String> unavailableSkus) {
    public enum ItemDataRequestStatus { SUCCESSFUL, SUCCESSFUL_WITH_UNAVAILABLE_SKUS, FAILED }

    public String getRequestId() { return requestId; }

    public ItemDataRequestStatus getItemDataRequestStatus() { return status; }

    public Map<String, Item> getItemData() { return itemData; }

    public Set<String> getUnavailableSkus() { return unavailableSkus; }
}
