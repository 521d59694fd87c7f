/* Stand-in for Amazon's in-app purchasing SDK (not rebuilt). */
package com.amazon.inapp.purchasing;

public record GetUserIdResponse(GetUserIdRequestStatus status, String userId) {
    public enum GetUserIdRequestStatus { SUCCESSFUL, FAILED }

    public GetUserIdRequestStatus getUserIdRequestStatus() { return status; }

    public String getUserId() { return userId; }
}
