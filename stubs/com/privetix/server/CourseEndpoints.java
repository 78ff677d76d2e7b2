// Part of the stand-in for the app's own server (see AppServer): the courses, orders, coupons, payment and mitang.
package com.privetix.server;

final class CourseEndpoints {

    private CourseEndpoints() {
    }

    static void register(AppServer server) {
    }
}
