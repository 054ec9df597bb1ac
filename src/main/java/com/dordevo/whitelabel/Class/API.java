/*
 * Collects the server addresses, endpoint URLs, JSON key names, status codes and request timeout
 * used across the app, plus one URL-encoding helper. Each nested class builds its URLs by joining
 * a path onto a private prefix taken from baseUrl or domain. Those prefixes are computed when the
 * nested class is first used, so a change to baseUrl or domain reaches only nested classes not yet
 * initialised. Several URLs carry %s placeholders that callers fill with String.format in the
 * order the placeholders appear.
 */
package com.dordevo.whitelabel.Class;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class API {
    public static String domain = "https://b2b.travelportal.example/";
    /**
     * Compared with the integer status field of server replies; LoginScreen treats 1 as success.
     */
    public static int FAIL = 0;
    public static int SUCCESS = 1;
    public static String baseUrl = "https://api.travelportal.example/api/";
    /**
     * 2 * 60 * 1000 = 120000 ms, two minutes, used as the Volley per-request timeout.
     */
    public static int TIMEOUT_LIMIT = 2 * 60 * 1000;
    // WhiteLabel Key
    public static String WHITELABEL_KEY = "YOUR_WHITELABEL_KEY";
    /**
     * The single %s is filled by String.format to build one image URL per value.
     */
    public static String airlineLogo = "http://api.travelportal.example/Content/assets/img/carrier_logo/%s.png";


    /**
     * Percent-encodes for a query string, for example "a b&c" becomes "a+b%26c". It returns null
     * only if the encoding name is rejected, and every Java platform must support UTF-8.
     */
    public static String utf8Value(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * JSON key names read from server replies. Error and ERROR differ only in case, so they match
     * different keys.
     */
    public static class Helper {
        public static String STATUS = "status";
        public static String Error = "Error";
        public static String ERROR = "error";
        public static String MESSAGE = "message";
        public static String HEADER = "header";
    }

    /**
     * Key names for lists in server replies.
     */
    public static class Data {
        public static String AGENT_USER = "agentUser";
        public static String CUSTOMER = "customerList";
        public static String PPISSUE_COUNTY = "passportIssueCounty";
        public static String CITY = "city";
        public static String AIRLINE_LIST = "airlineList";
        public static String BANK_LIST = "bankList";
        public static String CURRENCY_LIST = "currencyList";
    }

    /**
     * Page URLs built on domain rather than baseUrl. EndFix adds three %s placeholders filled in
     * the order userName, password, userId, for example String.format(editProfile, name, pass,
     * id).
     */
    public static class WebView {
        private static String PreFix = domain + "App/";
        private static String EndFix = "?userName=%s&password=%s&userId=%s";
        /**
         * This URL has a fourth %s for TimeStamp after the three EndFix values, so it needs four
         * format arguments.
         */
        public static String flightBookingList = PreFix + "FlightBookings/Index/" + EndFix + "&TimeStamp=%s";
        public static String flightAmendmentList = PreFix + "FlightBookings/Amendment/" + EndFix;
        public static String hotelList = PreFix + "Hotel_Bookings/Index/" + EndFix;
        public static String myRecharge = PreFix + "AgentRecharge/Index/" + EndFix;
        public static String userRechargeList = PreFix + "AgentRecharge/UserRecharge/" + EndFix;
        public static String editProfile = PreFix + "General/EditProfile/" + EndFix;
        public static String markupSetting = PreFix + "General/MarkupSettings/" + EndFix;
        public static String holidays = PreFix + "PackageInq/Product/" + EndFix;
        public static String moneyExc = PreFix + "MoneyExchangeInq/NewMoneyExchangeInq/" + EndFix;
        public static String visa = PreFix + "VisaInq/VisaInquiry/" + EndFix;
        public static String insurance = PreFix + "InsuranceInq/NewInsurance/" + EndFix;
    }

    public static class UserUtility {
        /**
         * Every URL below starts with baseUrl plus "UserUtility/".
         */
        private static String Prefix = baseUrl + "UserUtility/";
        /**
         * Filled with four String.format arguments in order: userId, password, deviceName,
         * deviceOs. The values go straight into the query string, so callers must encode them, for
         * example with utf8Value.
         */
        public static String LOGIN = Prefix + "Login/?userId=%s&password=%s&deviceName=%s&deviceOs=%s";
        /**
         * The only entry here with no trailing slash; LoginScreen posts its form fields to it.
         */
        public static String WHITELABEL_LOGIN = Prefix + "WhitelabelLogin";
        public static String STARTUP = Prefix + "StartUp/";
        public static String UPDATE_FCM = Prefix + "UpdateUserTocken/";
        public static String GET_MULTIPLE_DATA = Prefix + "GetMultipleList/";
        public static String CHANGE_PASSWORD = Prefix + "ChangePassword/";
        public static String USER_RECHARGE = Prefix + "UserRecharge/";
        public static String RECHARGE = Prefix + "Recharge/";
        public static String TOPUP_RECHARGE = Prefix + "TopupRecharge/";


        public static String SEARCH_HOTEL_CITY = Prefix + "SearchHotelCity/";
        public static String SEARCH_CITY = Prefix + "SearchCity/";
        public static String TOPUP_RECHARGE_BEFORE = Prefix + "TopupRechargeBefore/";

    }

    public static class Flight {
        private static String Prefix = baseUrl + "Flight/";
        public static String SEARCH = Prefix + "Search/";
        public static String SEARCH_BY_PAGE = Prefix + "GetNextPage/";
        public static String FLIGHT_DETAILS = Prefix + "FlightDetail/";
        public static String SEARCH_AIRPORT = Prefix + "SearchCity/";
        public static String BOOK_FLIGHT = Prefix + "BookFlight/";
        public static String FARE_RULE = Prefix + "Farerules/";
        public static String GENERATE_TICKET = Prefix + "GenerateTicket/";
        public static String CANCEL_TICKET_ON_FAILED = Prefix + "TicketFail/";
        /**
         * Unlike the other Flight entries, this one has no trailing slash.
         */
        public static String GET_BOOKING_STATUS = Prefix + "GetBookingStatus";
    }

    public static class GroupInquiry {
        /**
         * Shares the "Flight/" path with the Flight class, so these endpoints sit beside the
         * regular flight ones on the server.
         */
        private static String Prefix = baseUrl + "Flight/";
        public static String SEARCH = Prefix + "GroupInquiryFlights/";
        public static String NewAirGroupInquiry = Prefix + "NewAirGroupInquiry/";
        public static String SEARCH_BY_PAGE = Prefix + "FilterGroupInquiryFlights/";

    }

    public static class AirBlock {
        private static String Prefix = baseUrl + "FlightBlock/";
        public static String FLIGHT_SEARCH = Prefix + "Search/";
        public static String FLIGHT_HOLD_BLOCK = Prefix + "HoldBlock/";
        public static String Flight_GETRANDOMBLOCK = Prefix + "GetRandomBlock/";
    }

    public static class MultiCity {
        /**
         * Multi-city endpoints mirror the Flight action names under a separate "FlightMultiCity/"
         * path.
         */
        private static String Prefix = baseUrl + "FlightMultiCity/";
        public static String MULTICITY_SEARCH = Prefix + "Search/";
        public static String MULTICITY_FILTER = Prefix + "GetNextPage/";
        public static String MULTICITY_FLIGHT_DETAILS = Prefix + "FlightDetail/";
        public static String MULTICITY_FARERULES = Prefix + "Farerules/";
        public static String MULTICITY_BOOK_FLIGHT = Prefix + "BookFlight/";
        public static String MULTICITY_GENERATE_TICKET = Prefix + "GenerateTicket/";
        public static String MULTICITY_TICKETFAIL = Prefix + "TicketFail/";
    }

    public static class Hotel {
        private static String Prefix = baseUrl + "Hotel/";
        public static String SEARCH = Prefix + "GetHotelList/";
        public static String GET_NEXT_PAGE = Prefix + "HotelFiltering/";
        public static String DETAILS = Prefix + "GetHotelDetail/";
        public static String AVAILABILITY = Prefix + "GetHotelAvailibility/";
        public static String GENETATE_BOOKING = Prefix + "GenerateBookingRequest/";
        public static String BOOK_ROOM = Prefix + "BookRoom/";
        public static String GetRezLiveCancellationPolicy = Prefix + "GetRezLiveCancellationPolicy/";
    }

    public static class Holiday {
        private static String Prefix = baseUrl + "Product/";
        public static String SEARCH = Prefix + "Search/";
        public static String PRODUCT_GETPOPULARPRODUCT = Prefix + "GetPopularProducts/";
        public static String PRODUCT_GETPRODUCTDETAIL = Prefix + "GetProductDetail/";
        public static String PRODUCT_BOOKPRODUCT = Prefix + "BookProduct/";
        public static String PRODUCT_CALCULATE_PRICE = Prefix + "CalculatePrice/";
    }

    public static class Whitelabel {
        /**
         * Used for whitelabel setup data, sub-user registration and top deals.
         */
        private static String Prefix = baseUrl + "Whitelabel/";
        public static String GET_INFORMATION = Prefix + "GetInformation/";
        public static String REGISTER_SUB_USER = Prefix + "RegisterSubuser/";
        public static String TOP_DEAL = Prefix + "GetTopDeal/";
    }

}
