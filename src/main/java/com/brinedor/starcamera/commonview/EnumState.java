package com.brinedor.starcamera.commonview;

/**
 * States shared by the camera screen's buttons, the filter parameters and the share targets.
 * Declaration order matters: the timer and soften buttons step through the states by ordinal.
 */
public class EnumState {

    public enum FilterState {
        COMMON
    }

    public enum TimeState {
        TIME_NONE, TIME_1, TIME_2, TIME_5
    }

    public enum CamSoftState {
        SOFT_1, SOFT_2, SOFT_3, SOFT_NONE
    }

    public enum ShareState {
        /**
         * toEnum matches these names, so renaming one sends stored or passed names to the
         * INSTAGRAM fallback.
         */
        WECHAT, QQ, MOMENT, FACEBOOK, SINA, INSTAGRAM, TWITTER, LINE, MORE;

        /**
         * The state whose name() is str; an unknown or null name gives INSTAGRAM.
         */
        public static ShareState toEnum(String str) {
            for (ShareState state : values()) {
                // Exact, case-sensitive match: "instagram" does not match.
                if (state.name().equals(str)) {
                    return state;
                }
            }
            return INSTAGRAM;
        }
    }
}
