/* Stand-in for Amazon's in-app purchasing SDK (not rebuilt). */
package com.amazon.inapp.purchasing;

public record PurchaseResponse(String userId, PurchaseRequestStatus status, Receipt receipt) {
    public enum PurchaseRequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_ENTITLED }

    public String getUserId() { return userId; }

    public PurchaseRequestStatus getPurchaseRequestStatus() { return status; }

    public Receipt getReceipt() { return receipt; }
}
