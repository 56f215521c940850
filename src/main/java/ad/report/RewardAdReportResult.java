/*
 * Immutable value pairing a float revenue with an int count, with equality, hashing and a text
 * form built from both fields.
 */
package ad.report;

import strings.StringBuilders;

public final class RewardAdReportResult {
    public final float revenue;
    public final int count;

    public RewardAdReportResult(float revenue, int count) {
        this.revenue = revenue;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardAdReportResult)) {
            return false;
        }
        RewardAdReportResult rewardAdReportResult = (RewardAdReportResult) obj;
        // Float.compare counts NaN as equal to itself and tells 0.0f from -0.0f, which matches how
        // Float.hashCode treats those values.
        return Float.compare(this.revenue, rewardAdReportResult.revenue) == 0 && this.count == rewardAdReportResult.count;
    }

    @Override
    public final int hashCode() {
        // Equal objects always get equal hashes, because both fields are hashed by the same rules
        // that equals compares.
        return Integer.hashCode(this.count) + (Float.hashCode(this.revenue) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("RewardAdReportResult(revenue=").append(this.revenue).append(", count="), this.count, ')');
    }
}
