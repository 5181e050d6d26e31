/*
 * Defines a fixed table of thirty level entries, each pairing width and height bounds with a Tier
 * that lists Component counts and values plus a shared bonus. The constructor works out cost from
 * the tier when the entry is built, and cost does not change after that. Tier and Component have
 * private constructors, so only code inside LevelSpec creates them, in practice the LEVELS table.
 * toString shows an entry as just its level number.
 */
package app.levels;

/**
 * Class that represents a level.
 */
public final class LevelSpec {
    /**
     * Level number. Entries in LEVELS run from 1 to 30 in array order, so LEVELS[n - 1] holds
     * level n, and toString returns this value alone.
     */
    public final int level;
    /**
     * The four bounds are stored as given. The constructor never checks that a minimum is at most
     * its maximum, and each LEVELS entry keeps that order only because it is written that way; for
     * example, level 10 pairs a maximum of 32 with a minimum of 14.
     */
    public final int maxWidth;
    public final int maxHeight;
    public final int minWidth;
    public final int minHeight;

    /**
     * Kept alongside cost, which is computed from it once in the constructor and not updated
     * afterwards.
     */
    public final Tier tier;
    /**
     * The sum over the tier's parts of (value + bonus) * count; the constructor loop has worked
     * numbers.
     */
    public final int cost;

    /**
     * tier must be non-null because its fields are read straight away; a null tier throws
     * NullPointerException before cost is set.
     */
    public LevelSpec(int level, int maxWidth, int maxHeight, int minWidth, int minHeight, Tier tier) {
        this.level = level;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;

        this.tier = tier;
        int cost;
        // The bonus is added to each part's value before multiplying by count, so it is paid once
        // per unit, not once per tier.
        int bonus = tier.bonus;
        Component[] parts = tier.parts;
        cost = 0;
        // For level 24, bonus 62 with parts (8, 156) and (2, 155) gives (156 + 62) * 8 = 1744 plus
        // (155 + 62) * 2 = 434, so cost is 2178. Level 1 gives (3 + 5) * 1 = 8.
        for (Component part : parts) {
            // Plain int arithmetic with no overflow check.
            cost += (part.value + bonus) * part.count;
        }
        this.cost = cost;
    }

    @Override
    public String toString() {
        // Only the level number is shown, so two entries with the same level but different bounds
        // print alike.
        return String.valueOf(level);
    }

    /**
     * Static table built when the class loads. final fixes only the array reference, so the slots
     * themselves can still be reassigned.
     */
    public static final LevelSpec[] LEVELS = {
            new LevelSpec(
                    1,
                    10, 10,
                    8, 8,
                    new Tier(5, new Component(1, 3))
            ),
            new LevelSpec(
                    2,
                    12, 12,
                    10, 10,
                    new Tier(7, new Component(1, 5))
            ),
            new LevelSpec(
                    3,
                    14, 14,
                    12, 12,
                    new Tier(10, new Component(1, 8))
            ),
            new LevelSpec(
                    4,
                    16, 16,
                    14, 14,
                    new Tier(12, new Component(1, 12))
            ),
            new LevelSpec(
                    5,
                    18, 18,
                    16, 16,
                    new Tier(14, new Component(1, 18))
            ),
            new LevelSpec(
                    6,
                    20, 20,
                    18, 18,
                    new Tier(18, new Component(1, 22))
            ),
            new LevelSpec(
                    7,
                    22, 22,
                    20, 20,
                    new Tier(20, new Component(1, 30))
            ),
            new LevelSpec(
                    8,
                    24, 24,
                    22, 22,
                    new Tier(24, new Component(1, 36))
            ),
            new LevelSpec(
                    9,
                    26, 26,
                    24, 24,
                    new Tier(28, new Component(1, 44))
            ),
            new LevelSpec(
                    10,
                    32, 32,
                    14, 14,
                    new Tier(36, new Component(1, 62))
            ),
            new LevelSpec(
                    11,
                    36, 36,
                    16, 16,
                    new Tier(42, new Component(1, 86))
            ),
            new LevelSpec(
                    12,
                    40, 40,
                    18, 18,
                    new Tier(48, new Component(1, 114))
            ),
            new LevelSpec(
                    13,
                    44, 44,
                    20, 20,
                    new Tier(56, new Component(1, 144))
            ),
            new LevelSpec(
                    14,
                    48, 48,
                    22, 22,
                    new Tier(68, new Component(1, 174))
            ),
            new LevelSpec(
                    15,
                    52, 52,
                    24, 24,
                    new Tier(42, new Component(2, 102))
            ),
            new LevelSpec(
                    16,
                    64, 64,
                    14, 14,
                    new Tier(56, new Component(2, 140))
            ),
            new LevelSpec(
                    17,
                    72, 72,
                    16, 16,
                    new Tier(36, new Component(4, 92))
            ),
            new LevelSpec(
                    18,
                    80, 80,
                    18, 18,
                    new Tier(48, new Component(4, 114))
            ),
            new LevelSpec(
                    19,
                    88, 88,
                    20, 20,
                    new Tier(56, new Component(4, 144))
            ),
            new LevelSpec(
                    20,
                    96, 96,
                    22, 22,
                    new Tier(68, new Component(4, 174))
            ),
            new LevelSpec(
                    21,
                    104, 104,
                    24, 24,
                    new Tier(56, new Component(6, 136))
            ),
            new LevelSpec(
                    22,
                    120, 120,
                    18, 18,
                    new Tier(68, new Component(6, 175))
            ),
            new LevelSpec(
                    23,
                    132, 132,
                    20, 20,
                    new Tier(62, new Component(8, 163))
            ),
            new LevelSpec(
                    24,
                    144, 144,
                    22, 22,
                    new Tier(62, new Component(8, 156), new Component(2, 155))
            ),
            new LevelSpec(
                    25,
                    8, 18,
                    6, 16,
                    new Tier(7, new Component(1, 5))
            ),
            new LevelSpec(
                    26,
                    8, 32,
                    6, 14,
                    new Tier(11, new Component(1, 10))
            ),
            new LevelSpec(
                    27,
                    12, 26,
                    10, 24,
                    new Tier(14, new Component(1, 16))
            ),
            new LevelSpec(
                    28,
                    12, 36,
                    10, 16,
                    new Tier(18, new Component(1, 22))
            ),
            new LevelSpec(
                    29,
                    16, 36,
                    14, 16,
                    new Tier(24, new Component(1, 32))
            ),
            new LevelSpec(
                    30,
                    16, 48,
                    14, 22,
                    new Tier(28, new Component(1, 49))
            ),
    };

    /**
     * Groups the parts that make up an entry's cost with the bonus added to each unit of them.
     */
    public static final class Tier {
        public final int bonus;
        public final Component[] parts;

        /**
         * Private, so only LevelSpec code builds tiers. The two overloads give one-part or
         * two-part tiers, and level 24 is the only entry that uses two parts.
         */
        private Tier(int bonus, Component part1) {
            this.bonus = bonus;
            this.parts = new Component[]{
                    part1
            };
        }

        private Tier(int bonus, Component part1, Component part2) {
            this.bonus = bonus;
            this.parts = new Component[]{
                    part1,
                    part2
            };
        }
    }

    /**
     * One cost line: count units, each worth value before the tier bonus is added.
     */
    public static final class Component {
        public final int count;
        public final int value;

        /**
         * Arguments are count then value, so Component(8, 156) means eight units worth 156 each.
         */
        private Component(int count, int value) {
            this.count = count;
            this.value = value;
        }
    }
}
