/*
 * A mutable snapshot of map view state. It holds rotation, overlook, center, window, scale, level,
 * rotation angles, visible bounds and animation flags, with nested MapAngles and MapBound values.
 * Equality and hashing cover only some of these fields, so two statuses that differ in scale,
 * level, rotation, animating or mapId still count as equal.
 */
package com.baidu.pplatform.comapi.map.base;

import com.baidu.pplatform.comapi.basestruct.ScreenPoint;

public class MapStatus {
    public float rotation;
    public float overlook = -1;
    public int centerX = -1;
    public int centerY = -1;
    public int winRound = -1;
    public int winRadius = -1;
    public long timeStamp = 0;
    public long animDuration = 0; // 用于动画所需时间
    public double scale;
    // 地图级别
    public int level;
    // rotation的属性结构
    public MapAngles angles = new MapAngles();
    // 地图范围信息
    public MapBound bound = new MapBound();
    // 是否执行动画
    public boolean animating;
    // 参数是否固定
    public boolean fixed = false;
    public String mapId;

    /**
     * Field by field, this compares winRound, winRadius, fixed, bound, overlook, center,
     * animDuration, timeStamp and angles, and returns false at the first mismatch. Overlook goes
     * through floatToIntBits, so NaN matches NaN while 0.0f and -0.0f differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        MapStatus other = (MapStatus) obj;
        if (winRound != other.winRound) {
            return false;
        }
        if (winRadius != other.winRadius) {
            return false;
        }
        if (fixed != other.fixed) {
            return false;
        }
        if (bound == null) {
            if (other.bound != null) {
                return false;
            }
        } else if (!bound.equals(other.bound)) {
            return false;
        }
        if (Float.floatToIntBits(overlook) != Float
                .floatToIntBits(other.overlook)) {
            return false;
        }
        if (centerY != other.centerY) {
            return false;
        }
        if (centerX != other.centerX) {
            return false;
        }
        if (animDuration != other.animDuration) {
            return false;
        }
        if (timeStamp != other.timeStamp) {
            return false;
        }
        if (angles == null) {
            if (other.angles != null) {
                return false;
            }
        } else if (!angles.equals(other.angles)) {
            return false;
        }

        return true;
    }

    /**
     * Hashes a subset of the fields equals compares, leaving out animDuration and timeStamp. Equal
     * statuses therefore still get equal hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + winRound;
        result = prime * result + winRadius;
        result = prime * result + (fixed ? 1 : 0);
        result = prime * result + ((bound == null) ? 0 : bound.hashCode());
        result = prime * result + Float.floatToIntBits(overlook);
        result = prime * result + centerY;
        result = prime * result + centerX;
        result = prime * result + ((angles == null) ? 0 : angles.hashCode());
        return result;
    }

    /**
     * These are inner, non-static classes, so each instance is tied to an enclosing MapStatus.
     * Equality needs all four components to match.
     */
    public class MapAngles {

        public int x = 0;
        public int y = 0;
        public int z = 0;
        public int w = 0;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof MapAngles)) {
                return false;
            }
            MapAngles other = (MapAngles) obj;
            if (w != other.w) {
                return false;
            }
            if (x != other.x) {
                return false;
            }
            if (y != other.y) {
                return false;
            }
            if (z != other.z) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + w;
            result = prime * result + x;
            result = prime * result + y;
            result = prime * result + z;
            return result;
        }

    }

    // 地图范围信息
    public class MapBound {

        public long left = 0;
        public long top = 0;
        public long right = 0;
        public long bottom = 0;
        public ScreenPoint leftTop = new ScreenPoint(0, 0);
        public ScreenPoint rightTop = new ScreenPoint(0, 0);
        public ScreenPoint leftBottom = new ScreenPoint(0, 0);
        public ScreenPoint rightBottom = new ScreenPoint(0, 0);

        /**
         * Only the four long edges count toward equality and the hash. The corner ScreenPoints are
         * ignored.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof MapBound)) {
                return false;
            }
            MapBound other = (MapBound) obj;
            if (bottom != other.bottom) {
                return false;
            }
            if (left != other.left) {
                return false;
            }
            if (top != other.top) {
                return false;
            }
            if (right != other.right) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // XORing the high and low 32 bits folds a long into an int, as Long.hashCode does. For
            // example, 1L<<32 gives 1.
            result = prime * result + (int) (bottom ^ (bottom >>> 32));
            result = prime * result + (int) (left ^ (left >>> 32));
            result = prime * result + (int) (top ^ (top >>> 32));
            result = prime * result + (int) (right ^ (right >>> 32));
            return result;
        }

    }
}
