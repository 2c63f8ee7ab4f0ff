/*
 * Declares an interface with no members, so it defines no requests.
 */
package api

interface ApiService
