#!/usr/bin/env python3
"""Stand-in for the game's data server, which is not to be had here.

It serves, on 127.0.0.1, the master file that the data installer (GameInstaller) downloads:
every file named in GameInstaller.mResourcesFiles, in that order, each exactly its listed size,
deflated as one zlib stream. The files come from a folder; the list and the sizes are read from
GameInstaller.java, and the address from the datalink setting (res/raw/datalink). Any other path
is served from the folder as it is, e.g. profile.txt for the billing profile server
(res/raw/profilelink).

Usage: python3 stubs/data_server.py FOLDER
"""
import functools
import http.server
import os
import re
import sys
import zlib
from urllib.parse import urlsplit

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
INSTALLER = os.path.join(ROOT, "src/main/java/com/solsatra/android/GAND/GloftASCR/GameInstaller.java")
DATALINK = os.path.join(ROOT, "src/main/res/raw/datalink")


def data_list():
    """The names and sizes of GameInstaller.mResourcesFiles and mResourcesFilesSize."""
    with open(INSTALLER, encoding="utf-8") as f:
        source = f.read()
    names = source[source.index("String[] mResourcesFiles"):source.index("int[] mResourcesFilesSize")]
    sizes = source[source.index("int[] mResourcesFilesSize"):]
    sizes = sizes[sizes.index("{") + 1:sizes.index("}")]
    return re.findall(r'"([^"]*)"', names), [int(n) for n in re.findall(r"\d+", sizes)]


def problems(folder, names, sizes):
    """Each listed file that is missing from the folder or not its listed size."""
    found = []
    for name, size in zip(names, sizes):
        path = os.path.join(folder, name)
        if not os.path.isfile(path):
            found.append("missing: " + name)
        elif os.path.getsize(path) != size:
            found.append("%s: %d bytes, listed %d" % (name, os.path.getsize(path), size))
    return found


class Handler(http.server.SimpleHTTPRequestHandler):
    master = None
    names = ()

    def do_GET(self):
        if self.path.lstrip("/") != self.master:
            return super().do_GET()
        self.send_response(200)
        self.send_header("Content-Type", "application/octet-stream")
        self.end_headers()
        deflate = zlib.compressobj()
        try:
            for name in self.names:
                with open(os.path.join(self.directory, name), "rb") as f:
                    for chunk in iter(lambda: f.read(65536), b""):
                        self.wfile.write(deflate.compress(chunk))
            self.wfile.write(deflate.flush())
        except (BrokenPipeError, ConnectionResetError):
            pass  # the installer stops reading once its missing files are written


def main():
    if len(sys.argv) != 2:
        sys.exit(__doc__)
    folder = os.path.abspath(sys.argv[1])
    names, sizes = data_list()
    wrong = problems(folder, names, sizes)
    if wrong:
        sys.exit("the folder does not hold the listed files:\n  " + "\n  ".join(wrong[:20]))
    with open(DATALINK, encoding="utf-8") as f:
        link = urlsplit(f.read().strip())
    Handler.master, Handler.names = link.path.lstrip("/"), names
    server = http.server.ThreadingHTTPServer(("127.0.0.1", link.port or 80),
                                             functools.partial(Handler, directory=folder))
    print("serving %d files as %s://%s%s from %s" % (len(names), link.scheme, link.netloc, link.path, folder))
    server.serve_forever()


if __name__ == "__main__":
    main()
