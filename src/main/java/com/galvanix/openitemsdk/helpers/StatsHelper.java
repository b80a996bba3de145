/*
 * Computes population statistics over a double array: the mean, the variance divided by n rather
 * than n − 1, the standard deviation, and z-score normalisation built on those.
 */
package com.galvanix.openitemsdk.helpers;

import com.annimon.stream.Collectors;
import com.annimon.stream.DoubleStream;
import com.annimon.stream.Stream;

import java.util.List;

public class StatsHelper {

    /**
     * An empty array gives 0.0 / 0, which is NaN, and that NaN carries through every other method.
     */
    public static double getMean(double[] data) {
        double sum = 0.0;
        for (double a : data) {
            sum += a;
        }
        return sum / data.length;
    }

    public static double getVariance(double[] data) {
        double mean = getMean(data);
        double temp = 0.0;
        for (double a : data) {
            temp += (a - mean) * (a - mean);
        }
        return temp / data.length;
    }

    public static double getStdDev(double[] data) {
        return Math.sqrt(getVariance(data));
    }

    /**
     * Example: {1, 2, 3} has mean 2 and standard deviation about 0.816, giving about {-1.22, 0,
     * 1.22}. If all values are equal the deviation is 0 and every result is NaN.
     */
    public static double[] getNormalisedData(double[] data) {
        double mean = getMean(data);
        double stdDev = getStdDev(data);

        return Stream.of(Stream.of(DoubleStream.of(data).boxed().collect(Collectors.toList()))
                .map(value -> (value - mean) / stdDev)
                .collect(Collectors.toList()))
                .mapToDouble(a -> a)
                .toArray();
    }
}
