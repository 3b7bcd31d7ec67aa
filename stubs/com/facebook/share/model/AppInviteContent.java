// Stand-in for the Facebook SDK's com.facebook.share.model.AppInviteContent: an invite (the stand-in's dialog
// shows none, so it keeps nothing of what it is built with).
package com.facebook.share.model;

public final class AppInviteContent {
    public static class Builder {
        public Builder setApplinkUrl(String applinkUrl) { return this; }

        public Builder setPreviewImageUrl(String previewImageUrl) { return this; }

        public AppInviteContent build() { return new AppInviteContent(); }
    }
}
