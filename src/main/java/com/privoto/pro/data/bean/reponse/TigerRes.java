/*
 * Holds one slot-roll result in read-only nested holders. Data gives the symbols, the free-spin
 * count and token, the winning lines, the free-spin positions and the total award. Each LuckyLine
 * names a winning line and its symbol positions, and callers only read the getters.
 */
package com.privoto.pro.data.bean.reponse;

import java.util.List;

/**
 * Result of one slot-machine roll (v1/slot/roll), without the BaseBean envelope.
 */
public class TigerRes {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> results;
        /**
         * A primitive, so it reads 0 when the response leaves it out; totalAwards behaves the same
         * way.
         */
        private int freeTimes;
        private String freeToken;
        private List<LuckyLine> luckyLines;
        /**
         * The list fields have no initializer, so they stay null rather than empty when absent;
         * callers need a null check before iterating.
         */
        private List<Integer> freeSpinIndexes;
        private int totalAwards;

        public List<String> getResults() {
            return results;
        }

        public int getFreeTimes() {
            return freeTimes;
        }

        public String getFreeToken() {
            return freeToken;
        }

        public List<LuckyLine> getLuckyLines() {
            return luckyLines;
        }

        public List<Integer> getFreeSpinIndexes() {
            return freeSpinIndexes;
        }

        public int getTotalAwards() {
            return totalAwards;
        }
    }

    /**
     * A winning line. luckyElementsIndex lists its symbol positions separated by spaces, e.g.
     * "0 4 8".
     */
    public static class LuckyLine {
        private int lineNum;
        /**
         * Kept as text, so callers have to split it on spaces to get numeric positions.
         */
        private String luckyElementsIndex;

        public int getLineNum() {
            return lineNum;
        }

        public String getLuckyElementsIndex() {
            return luckyElementsIndex;
        }
    }
}
