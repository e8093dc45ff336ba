// Stands in for coil3's MemoryCache as the image loader's options hold it (R8 name m8.f_2); plain.
package m8

interface f_2
