/* Stand-in for Amazon's purchasing client and servers (not rebuilt): a sandbox; only tests set "paid". */
package com.amazon.inapp.purchasing;

import com.amazon.inapp.purchasing.ItemDataResponse.ItemDataRequestStatus;
import com.amazon.inapp.purchasing.PurchaseResponse.PurchaseRequestStatus;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class PurchasingManager {
    /** SKU to item, empty at first: a run or a test fills it in. */
    public static final Map<String, Item> CATALOG = new HashMap<>();

    private static final String USER_ID = "sdk-tester";
    private static boolean paid = false;
    private static final Set<String> owned = new HashSet<>();
    private static BasePurchasingObserver observer;

    /**
     * Every request here answers the observer at once, before returning, with fixed results;
     * Amazon's SDK answers later, from its servers.
     */
    public static void registerObserver(BasePurchasingObserver purchasingObserver) {
        observer = purchasingObserver;
        observer.onSdkAvailable(true);
    }

    public static void initiateGetUserIdRequest() {
        observer.onGetUserIdResponse(new GetUserIdResponse(GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, USER_ID));
    }

    public static void initiateItemDataRequest(Set<String> skus) {
        Map<String, Item> items = new HashMap<>(CATALOG);
        items.keySet().retainAll(skus);
        Set<String> unavailable = new HashSet<>(skus);
        unavailable.removeAll(CATALOG.keySet());
        ItemDataRequestStatus status = skus.isEmpty() ? ItemDataRequestStatus.FAILED
                : unavailable.isEmpty() ? ItemDataRequestStatus.SUCCESSFUL
                : ItemDataRequestStatus.SUCCESSFUL_WITH_UNAVAILABLE_SKUS;
        observer.onItemDataResponse(new ItemDataResponse(UUID.randomUUID().toString(), status, items, unavailable));
    }

    public static void initiatePurchaseRequest(String sku) {
        PurchaseRequestStatus status = !CATALOG.containsKey(sku) ? PurchaseRequestStatus.INVALID_SKU
                : !paid ? PurchaseRequestStatus.FAILED
                : !owned.add(sku) ? PurchaseRequestStatus.ALREADY_ENTITLED
                : PurchaseRequestStatus.SUCCESSFUL;
        Receipt receipt = status == PurchaseRequestStatus.SUCCESSFUL ? new Receipt(sku, UUID.randomUUID().toString()) : null;
        observer.onPurchaseResponse(new PurchaseResponse(USER_ID, status, receipt));
    }
}
